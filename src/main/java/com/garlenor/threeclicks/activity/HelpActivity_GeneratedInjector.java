/*
 * Entry point through which a HelpActivity receives its injected fields.
 */
package com.garlenor.threeclicks.activity;

public interface HelpActivity_GeneratedInjector {
  void injectHelpActivity(HelpActivity helpActivity);
}
