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
            if(!isSync)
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
     * Static, so every Sync instance reads and clears one shared flag.
     */
    private static boolean isSync = true;

}
