package util.futures;

/**
 * Receives the outcome of a future.
 */
public interface b_2<V extends Object> {
    void onSuccess(V result);

    /**
     * Receives the cause of an ExecutionException, not the wrapper.
     */
    void onFailure(Throwable failure);
}
