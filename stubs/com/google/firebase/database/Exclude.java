// Stand-in for com.google.firebase.database.Exclude: marks a getter, setter or public field that the
// local Firebase Realtime Database stand-in leaves out when storing or rebuilding a model object.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Exclude {
}
