package jp.co.melsatix.spnet.freeway.sync;

public class Sync
{

    public Sync()
    {
    }

    public synchronized void sync()
    {
        try
        {
            while(!isSync)
                wait();
        }
        catch(InterruptedException e) { }
        isSync = false;
    }

    public synchronized void unSync()
    {
        isSync = true;
        notifyAll();
    }

    /**
     * Each Sync instance has its own flag, guarded by the monitor that sync and unSync wait on.
     */
    private boolean isSync = true;

}
