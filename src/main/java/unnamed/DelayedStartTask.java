/*
 * Posts a one-shot task to a shared handler that loads pending data and passes it to a handler. It
 * logs any failure, and then always runs the scheduled task manager.
 */
package unnamed;

import android.content.Context;

public final class DelayedStartTask implements Runnable
{
    public static void schedule(final Context context)
    {
        // Even a zero delay goes through the handler, so the work runs later on that handler's
        // thread.
        scheduleDelayed(context, 0);
    }
    
    public static void scheduleDelayed(final Context context, final int delayMs)
    {
        try
        {
            // Only proceed in the package's main process
            if (!AppContextHolder2.getInstance().getProcessName().equals(context.getPackageName()))
                return;
        }
        catch (final Exception e)
        {
            // Proceed when the process name cannot be determined
        }
        
        // Each call posts a new task, so repeated calls repeat the work.
        HandlerProvider.getHandler().postDelayed(new DelayedStartTask(context), delayMs);
    }
    
    @Override
    public void run()
    {
        try
        {
            new PendingDataHandler(context)
                    .handle(PendingDataLoader.load(context));
        }
        catch (final Throwable t)
        {
            NpthErrorLogger.logCaughtError(t);
        }
        finally
        {
            // Placed in finally so scheduled tasks still start when loading or handling threw.
            ScheduleTaskManager.create(HandlerProvider.getHandler(), context).execute();
        }
    }
    
    private DelayedStartTask(final Context context)
    {
        this.context = context;
    }
    
    private Context context;
}
