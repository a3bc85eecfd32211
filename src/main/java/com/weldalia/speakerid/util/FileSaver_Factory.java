/*
 * Creates FileSaver objects for Dagger by reading a Context from the held provider at each get
 * call and passing it to the constructor. newFileSaver does the same for callers that already hold
 * a Context.
 */
package com.weldalia.speakerid.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileSaver_Factory implements Factory<FileSaver> {
  private final Provider<Context> contextProvider;

  public FileSaver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileSaver get() {
    return provideInstance(contextProvider);
  }

  public static FileSaver provideInstance(Provider<Context> contextProvider) {
    // The Context is looked up per call, not stored, so the factory keeps only the provider.
    return new FileSaver(contextProvider.get());
  }

  public static FileSaver_Factory create(Provider<Context> contextProvider) {
    return new FileSaver_Factory(contextProvider);
  }

  public static FileSaver newFileSaver(Context context) {
    return new FileSaver(context);
  }
}
