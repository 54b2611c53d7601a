/*
 * A Runnable whose run method does nothing when executed.
 */
package effects.task;

public class EffectTask implements Runnable {

    @Override
    public void run() {
    }

}
