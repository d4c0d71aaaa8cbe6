/*
 * Declares a single method, clearMemory, that any implementer can be asked to run.
 */
package coachview.ezon.com.ezoncoach.listener;

public interface ClearMemoryObject {
    void clearMemory();
}
