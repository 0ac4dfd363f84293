package com.ixnodor.agent.app.base;

import com.ixnodor.agent.app.log.CLog;

/**
 * Base of the agent's background workers. The thread waits postDelayTime ms, then calls process();
 * while process returns true and getCycleInterval is positive, it calls it again after that many ms.
 */
public abstract class AbstractBaseThread extends Thread {
    private int postDelayTime = 0;

    public AbstractBaseThread(String threadName) {
        super(threadName);
        // Workers never keep the process alive.
        setDaemon(true);
    }

    public void setPostDelayTime(int postDelayTime) {
        this.postDelayTime = postDelayTime;
    }

    /**
     * One unit of work. Returns true to be called again after getCycleInterval.
     */
    public abstract boolean process() throws Exception;

    /**
     * Pause between two process calls in ms; 0 runs process once.
     */
    public long getCycleInterval() {
        return 0;
    }

    @Override
    public void run() {
        try {
            if (postDelayTime > 0) {
                Thread.sleep(postDelayTime);
            }
            while (true) {
                boolean again;
                try {
                    again = process();
                } catch (Exception e) {
                    // A failed cycle is logged; a cyclic worker keeps running.
                    CLog.w(getName() + " Exception = ", e);
                    again = true;
                }
                long interval = getCycleInterval();
                if (!again || interval <= 0) {
                    break;
                }
                Thread.sleep(interval);
            }
        } catch (InterruptedException e) {
            CLog.i("%s stopped.", getName());
        }
    }
}
