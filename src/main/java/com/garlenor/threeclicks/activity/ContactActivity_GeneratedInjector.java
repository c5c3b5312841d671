/*
 * Entry point through which a ContactActivity receives its injected fields.
 */
package com.garlenor.threeclicks.activity;

public interface ContactActivity_GeneratedInjector {
  void injectContactActivity(ContactActivity contactActivity);
}
