/*
 * Base for named tasks that stores a fixed name and priority and orders tasks by priority, leaving
 * dependencies and the enabled state to subclasses.
 */
package app.tasks;

import java.util.logging.Logger;

/**
 * NamedTask的基类
 */
public abstract class AbstractNamedTask implements NamedTask {
    public static final Logger LOGGER = Logger.getLogger(AbstractNamedTask.class.getName());
    public final String name;
    public final int priority;
   
    public AbstractNamedTask(String name,int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public final int compareTo(NamedTask another) {
        // Ascending order: priorities 1 and 5 give -4, so the priority 1 task sorts first.
        return priority - another.getPriority();
    }
   
   @Override
   public final String getName() {
       return name;
   }
   
   @Override
   public final int getPriority() {
       return priority;
   }
}
