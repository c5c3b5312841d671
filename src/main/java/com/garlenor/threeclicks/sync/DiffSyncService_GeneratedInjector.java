package com.garlenor.threeclicks.sync;

// Hilt generated entry point for services.
public interface DiffSyncService_GeneratedInjector {
  /**
   * Hilt entry point that fills DiffSyncService's injected fields.
   */
  void injectDiffSyncService(DiffSyncService diffSyncService);
}
