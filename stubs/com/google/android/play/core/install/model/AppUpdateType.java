// Stand-in for Play Core (com.google.android.play.core.install.model.AppUpdateType): the kinds of
// in-app update.
package com.google.android.play.core.install.model;

public @interface AppUpdateType {

    int IMMEDIATE = 1;
}
