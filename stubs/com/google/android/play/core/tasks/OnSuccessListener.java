// Stand-in for Play Core (com.google.android.play.core.tasks.OnSuccessListener): called when a
// Task completes successfully.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {

    void onSuccess(ResultT result);
}
