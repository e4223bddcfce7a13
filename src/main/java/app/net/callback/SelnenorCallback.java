package app.net.callback;

import com.selnenor.pulse.common.exception.SelnenorException;

/**
 * Result callback: a failure carries a SelnenorException, a success carries an untyped payload.
 */
public interface SelnenorCallback<T> {

    void onFailure(SelnenorException error);

    void onSuccess(T data);

}
