/*
 * Entry point through which a BrowserActivity receives its injected fields.
 */
package com.garlenor.threeclicks.activity;

public interface BrowserActivity_GeneratedInjector {
  void injectBrowserActivity(BrowserActivity browserActivity);
}
