/*
 * Hilt entry-point interface whose single method injects a PDFPreviewActivity.
 */
package com.garlenor.threeclicks.activity;

public interface PDFPreviewActivity_GeneratedInjector {
  void injectPDFPreviewActivity(PDFPreviewActivity pdfPreviewActivity);
}
