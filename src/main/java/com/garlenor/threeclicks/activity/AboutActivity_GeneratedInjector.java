/*
 * Entry point through which an AboutActivity receives its injected fields.
 */
package com.garlenor.threeclicks.activity;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
