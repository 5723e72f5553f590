/*
 * Marks a setter with the TaskField it takes its value from, and is kept at runtime so reflection
 * can read it.
 */
package com.norvoria.server.api.data;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DBTaskField
{
    public TaskField value();
}
