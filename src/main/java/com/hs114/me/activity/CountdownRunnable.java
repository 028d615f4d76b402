/*
 * Counts countdownSeconds down once per second on a worker thread and asks the handler to redraw
 * at each step. It then clears counting and sends the reset message.
 */
package com.hs114.me.activity;

class CountdownRunnable implements Runnable
{
	CountdownRunnable(RegActivity activity)
	{
		this.activity = activity;
	}

	final RegActivity activity;

	@Override
	public void run()
	{

		this.activity.countdownSeconds = 65;
		// Starting at 65 and running while the value is above 1, the loop runs 64 times and ends
		// with countdownSeconds at 1.
		while (this.activity.countdownSeconds > 1)
		{
			this.activity.countdownHandler.sendEmptyMessage(0);
			this.activity.countdownSeconds--;
			try
			{
				Thread.currentThread().sleep(1000);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		this.activity.counting = false;
		this.activity.countdownHandler.sendEmptyMessage(1);
	}
}
