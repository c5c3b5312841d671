/*
 * Declares the one method that a component implementing this interface uses to fill
 * LiveSearchListActivity's injected members.
 */
package com.garlenor.threeclicks.activity;

/**
 * Hilt_LiveSearchListActivity casts its component to this type to inject itself.
 */
public interface LiveSearchListActivity_GeneratedInjector {
  void injectLiveSearchListActivity(LiveSearchListActivity liveSearchListActivity);
}
