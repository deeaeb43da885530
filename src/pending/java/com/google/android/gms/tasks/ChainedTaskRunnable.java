/*
 * Runs a continuation on a completed task and settles the listener's result task with its return
 * value or its failure.
 */
package com.google.android.gms.tasks;

final class ChainedTaskRunnable
  implements Runnable
{
	ChainedTaskRunnable(ContinuationListener listener, Task task)
	{
		this.listener = listener;
		this.task = task;
	}

	@Override
	public final void run()
	{
		// A canceled source skips the continuation and cancels the result task instead.
		if (task.isCanceled())
		{
			listener.resultTask.cancel();
			return;
		}

		Object obj;
		try
		{
			obj = listener.continuation.then(task);
		}
		catch (RuntimeExecutionException e)
		{
			// report the wrapped failure itself when it is an Exception
			if (e.getCause() instanceof Exception)
			{
				listener.resultTask.setException((Exception) e.getCause());
				return;
			}

			// A cause that is null or is not an Exception leaves the wrapper itself as the
			// failure.
			listener.resultTask.setException(e);
			return;
		}
		catch (Exception e)
		{
			listener.resultTask.setException(e);
			return;
		}
		listener.resultTask.setResult(obj);
	}

	private final Task task;
	private final ContinuationListener listener;
}
