package ezy.boost.update;

/**
 * Stand-in for the ezy.boost.update library's failure callback, called on the main thread.
 */
public interface OnFailureListener {

    void onFailure(UpdateError error);
}
