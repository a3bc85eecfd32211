/*
 * Builds RecyclerVoiceFileAdapter objects for Dagger, taking a StateManager from the held provider
 * each time get runs, so every call yields a new adapter. The static methods let callers build one
 * from a provider or from a ready StateManager.
 */
package com.weldalia.speakerid.ui.main.base_voice.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecyclerVoiceFileAdapter_Factory implements Factory<RecyclerVoiceFileAdapter> {
  private final Provider<StateManager> stateManagerProvider;

  public RecyclerVoiceFileAdapter_Factory(Provider<StateManager> stateManagerProvider) {
    this.stateManagerProvider = stateManagerProvider;
  }

  @Override
  public RecyclerVoiceFileAdapter get() {
    // Routes through the static method so the injected path and direct calls build the adapter the
    // same way.
    return provideInstance(stateManagerProvider);
  }

  public static RecyclerVoiceFileAdapter provideInstance(
      Provider<StateManager> stateManagerProvider) {
    return new RecyclerVoiceFileAdapter(stateManagerProvider.get());
  }

  public static RecyclerVoiceFileAdapter_Factory create(
      Provider<StateManager> stateManagerProvider) {
    return new RecyclerVoiceFileAdapter_Factory(stateManagerProvider);
  }

  public static RecyclerVoiceFileAdapter newRecyclerVoiceFileAdapter(StateManager stateManager) {
    return new RecyclerVoiceFileAdapter(stateManager);
  }
}
