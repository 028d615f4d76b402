package com.lannevio.diningroom.activity;

import android.os.Message;

/**
 * Loop, until the activity is destroyed, that sends the next advert index every 3000 ms, wrapping to zero after the last.
 */
class DiningRoomCarouselThread extends Thread {
	
	final DiningRoomMainActivity activity;
	
	DiningRoomCarouselThread(final DiningRoomMainActivity activity) {
		this.activity = activity;
		setDaemon(true);
	}
	
	private int position = 0;
	
	@Override
	public void run() {
			while (!activity.isDestroyed()) {
				if (activity.activities != null && activity.activities.size() > 0) {
				// The modulo keeps the index in range even if the advert list shrinks, e.g.
				// position 5 with 3 adverts gives 2.
				position = position % activity.activities.size();
				Message msg = Message.obtain();
				msg.arg1 = position ;
				activity.messageHandler.sendMessage(msg);
				position ++ ;
				}
				try {
					sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

}
