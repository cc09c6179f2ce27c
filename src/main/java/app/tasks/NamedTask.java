/*
 * Contract for a task with a name, a priority, dependency names and an enabled flag, comparable to
 * other tasks.
 */
package app.tasks;

/**
 * 具有名字的Task
 */
public interface NamedTask extends Comparable<NamedTask> {
   String getName();
   
   int getPriority();

   String[] getDependencies();

   boolean isEnabled();
}
