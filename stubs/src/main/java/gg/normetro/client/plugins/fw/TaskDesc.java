// Stand-in of the game client's TaskDesc: a task's name, its priority (higher runs first), and how the host treats it.
package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDesc
{
	String name();

	int priority();

	/** A blocking task that acts ends the tick. */
	boolean blocking() default false;

	/** The host registers the task on the EventBus. */
	boolean register() default false;
}
