/*
 * Hilt entry-point interface whose single method injects a PDFViewActivity.
 */
package com.garlenor.threeclicks.activity;

public interface PDFViewActivity_GeneratedInjector {
  void injectPDFViewActivity(PDFViewActivity pdfViewActivity);
}
