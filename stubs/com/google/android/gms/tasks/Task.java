/*
 * Stand-in for the Play services Task (com.google.android.gms:play-services-tasks), which no
 * registry serves; here only the result of the Firebase Remote Config stand-in. It is created
 * complete, so a listener added to it runs at once.
 */
package com.google.android.gms.tasks;

public final class Task<TResult> {
    private final TResult result;

    private Task(TResult result) {
        this.result = result;
    }

    /** A task that has already succeeded with result. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result);
    }

    /**
     * Runs the listener at once on the calling thread; Play services posts it to the main thread.
     */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        listener.onSuccess(result);
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
