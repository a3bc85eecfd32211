// Stand-in for androidx.room:room-rxjava3, which no registry here serves: only the member that
// Room's generated ProfileDao_Impl calls.
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class RxRoom {
  private RxRoom() {
  }

  /**
   * Runs the query when subscribed; its result, or the error it throws, ends the Single.
   */
  public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
    return Single.create(emitter -> {
      try {
        emitter.onSuccess(callable.call());
      } catch (Exception e) {
        emitter.tryOnError(e);
      }
    });
  }
}
