/*
 * Declares the single method that fills a SyncService's injected members.
 */
package com.garlenor.threeclicks.sync;

public interface SyncService_GeneratedInjector {
  void injectSyncService(SyncService syncService);
}
