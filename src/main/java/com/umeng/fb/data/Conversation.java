package com.umeng.fb.data;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.app.util.text.codec.StringDecoder;
import com.umeng.fb.MessageCallback;
import com.umeng.fb.net.FeedbackClient;
import com.umeng.fb.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Conversation implements Comparable {
	private static final String TAG = Conversation.class.getName();
	private Context context;
	private String conversationId;
	private boolean hasSentFirst = false;
	private SyncCallback listener;
	private List<Message2> messages = new ArrayList<Message2>();

	@Override
	public int compareTo(Object another) {
		return compareByTime((Conversation) another);
	}

	// /////// Public API

	private Conversation(Context context) {
		this.context = context.getApplicationContext();
	}

	public List<Message2> getMessages() {
		return messages;
	}

	public String getConversationId() {
		return conversationId;
	}


	// // factory
	public static Conversation createNew(Context context) {
		return createWithId(context, newConversationId());
	}

	public static Conversation createWithId(Context context, String conversationId) {
		Conversation c = new Conversation(context);
		c.messages = new ArrayList<Message2>();
		c.conversationId = conversationId;
		ConversationStore.getInstance(context).saveConversation(c.conversationId, c);
		return c;
	}

	protected static Conversation fromJson(Context context, JSONArray array, String conversationId)
			throws JSONException {
		Conversation c = new Conversation(context);

		for (int i = 0; i < array.length(); i++) {
			JSONObject json = array.getJSONObject(i);
			Message2 message = Message2.fromJson(json);
			c.messages.add(message);
			if (Message2.TYPE_INITIAL.equals(message.type)) {
				c.hasSentFirst = true;
			}
		}
		c.conversationId = conversationId;
		Collections.sort(c.messages);
		LogUtils.debug(TAG, StringDecoder.decode("")
				+ array.toString() + "\n"
				+ StringDecoder.decode("")
				+ c.toString());
		return c;
	}


	// Public Interface
	public void addMessage(Message2 message) {
		messages.add(message);
		persist();
	}

	public void sendText(String text) {
		addNewMessage(text, newMessageId(), Message2.DEFAULT_FROM, -1);
	}

	public void addNewMessage(String content, String attachmentPath, String from, float progress) {
		Message2 msg = null;
		if (!hasSentFirst && messages.size() <= 0) {
			msg = new Message2(content, attachmentPath, Message2.TYPE_INITIAL,
					new Date().getTime(), from, progress);
			hasSentFirst = true;
		} else {
			msg = new Message2(content, attachmentPath, Message2.TYPE_REPLY,
					new Date().getTime(), from, progress);
		}
		msg.status = Message2.STATUS_NEW;
		addMessage(msg);
	}

	// // Serialization
	public JSONArray toJsonArray() {
		JSONArray array = new JSONArray();
		for (Message2 message : messages) {
			array.put(message.toJson());
		}
		return array;
	}

	@Override
	public String toString() {
		return toJsonArray().toString();
	}

	// /// Remote Sync

	// Synchronize with the remote service on a background thread:
	// 1. Resend locally created messages that are new or failed to send
	// last time and update their status from the service's response
	// 2. Fetch new reply messages newer than the latest known remote reply
	// and add them to the conversation, if any
	// 3. Re-sort, persist and invoke the callback
	public void sync(final MessageCallback callback) {
		if (getMessages().size() == 0) {
			if (callback != null) {
				callback.onNewMessages(new ArrayList<Message2>());
				callback.onFailedMessages(new ArrayList<Message2>());
			}
		} else {
			LogUtils.debug(TAG, StringDecoder.decode("") + conversationId
					+ StringDecoder.decode("") + this);
			final Handler handler = new Handler();
			Runnable task = new Runnable() {
				@Override
				public void run() {
					final List<Message2> newMessages = new ArrayList<Message2>();
					final List<Message2> failedMessages = new ArrayList<Message2>();
					long lastSyncTime = 0;
					// 1. try resend all unsent history messages
					// 2. the largest remote reply timestamp is
					// last_sync_time
					for (int i = 0; i < getMessages().size(); i++) {
						final Message2 message = getMessages().get(i);
						// Only resend locally created messages
						if (Message2.TYPE_REPLY.equals(message.type)
								|| Message2.TYPE_INITIAL.equals(message.type)) {
							if (Message2.STATUS_FAILED.equals(message.status)
									|| Message2.STATUS_NEW
											.equals(message.status)) {
								// resend failed message
								message.status = Message2.STATUS_SENDING;
								failedMessages.add(message);

								handler.post(new Runnable() {
									@Override
									public void run() {
										persist();
									}
								});

								Map<?, ?> result = null;
								if (Message2.TYPE_INITIAL.equals(message.type)) {
									result = new FeedbackClient(context)
											.addReply(conversationId, message);
								} else {
									result = new FeedbackClient(context)
											.sendReply(conversationId, message);
								}
								LogUtils.debug(TAG, StringDecoder.decode("")
										+ result);
								// @ result may be null
								if (result != null && result.size() == 2) {
									final Map<?, ?> r = result;
									handler.post(new Runnable() {
										@Override
										public void run() {
											message.timestamp = (Long) r
													.get(StringDecoder.decode(""));
											message.status = Message2.STATUS_SENT;
											persist();
										}
									});

								} else {
									handler.post(new Runnable() {
										@Override
										public void run() {
											message.status = Message2.STATUS_FAILED;
											persist();
										}
									});

								}
							}
						} else if (Message2.TYPE_REMOTE_REPLY
								.equals(message.type)
								&& lastSyncTime <= message.timestamp) {
							lastSyncTime = message.timestamp;
						}
					}
					// 3. fetch new messages
					try {
						List<Message2> replies = new FeedbackClient(context)
								.fetchReplies(conversationId, lastSyncTime);
						for (Message2 reply : replies) {
							if (Message2.TYPE_REMOTE_REPLY.equals(reply.type)
									&& !containsMessage(reply)) {
								newMessages.add(reply);
							}
						}
						// 4. update messages
						// 5. re-sort
						// 6. persist changes
						handler.post(new Runnable() {
							@Override
							public void run() {
								messages.addAll(newMessages);
								Collections.sort(messages);
								persist();
								if (callback != null) {
									callback.onNewMessages(newMessages);
									callback.onFailedMessages(failedMessages);
								}
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
						handler.post(new Runnable() {
							@Override
							public void run() {
								if (callback != null) {
									callback.onNewMessages(new ArrayList<Message2>());
									callback.onFailedMessages(failedMessages);
								}
							}
						});
					}
				}
			};
			String deviceToken = ConversationStore.getInstance(context).getDeviceToken();
			if (deviceToken != null && !"".equals(deviceToken)) {
				// goon
				new Thread(task).start();
			} else {
				// try fetch device token
				new SyncTask(task).execute();
			}
		}

	}

	/**
	 * Sets the listener notified whenever the conversation is persisted.
	 */
	public void setListener(SyncCallback listener) {
		this.listener = listener;
	}

	private void persist() {
		LogUtils.debug(TAG, StringDecoder.decode("") + toString());
		ConversationStore.getInstance(context).saveConversation(
				conversationId, this);
		if (listener != null) {
			listener.onChanged();
		}
	}

	// ///// Utility methods

	private static String newMessageId() {
		String uuidString = UUID.randomUUID().toString();
		return StringDecoder.decode("") + uuidString;
	}

	private static String newConversationId() {
		String uuidString = UUID.randomUUID().toString();
		return StringDecoder.decode("") + uuidString;
	}

	class SyncTask extends AsyncTask<Void, Void, Boolean> {

		private Runnable task;

		/**
		 * 初始化Sync任务
		 */
		public SyncTask(Runnable task) {
			this.task = task;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			return initRemote(params);
		}

		@Override
		protected void onPostExecute(Boolean h) {
			handleResult(h);
		}

		protected Boolean initRemote(Void... params) {
			boolean success = true;
			FeedbackClient api = new FeedbackClient(context);
			String userId = api.fetchUserId();
			// If fetching the user fails, retry once
			if ((userId == null || "".equals(userId))) {
				userId = api.fetchUserId();
			}
			return success;
		}

		protected void handleResult(Boolean success) {
			String deviceToken = ConversationStore.getInstance(context).getDeviceToken();
			if (deviceToken != null && !"".equals(deviceToken)) {
				// goon with later tasks
				new Thread(task).start();
			} else {
				// We won't retry getting device token anymore
				LogUtils.debug(TAG, StringDecoder.decode(""));
				markPendingAsFailed();
			}
		}

		// If failed to get device token, stop and mark pending messages as
		// failed.
		private void markPendingAsFailed() {
			if (messages == null || messages.isEmpty()) {
				return;
			}
			for (Message2 message : messages) {
				boolean isPending = Message2.STATUS_SENDING.equals(message.status);
				boolean isNew = Message2.STATUS_NEW.equals(message.status);
				if (isPending || isNew) {
					message.status = Message2.STATUS_FAILED;
				}
			}
			persist();
		}
	}

	public void uploadMessage(final String conversationId, final Message2 message) {

		final Handler handler = new Handler();
		Runnable task = new Runnable() {
			@Override
			public void run() {
				// resend failed message
				message.status = Message2.STATUS_SENDING;
				handler.post(new Runnable() {
					@Override
					public void run() {
						persist();
					}
				});

				Map<?, ?> result = null;
				// Replies are sent with sendReply, other messages with addReply
				if (Message2.TYPE_REPLY.equals(message.type)) {
					result = new FeedbackClient(context).sendReply(conversationId, message);
				} else {
					result = new FeedbackClient(context).addReply(conversationId, message);
				}

				// @ result may be null
				if (result != null && result.size() == 2) {
					final Map<?, ?> r = result;
					handler.post(new Runnable() {
						@Override
						public void run() {
							message.timestamp = (Long) r.get(StringDecoder.decode(""));
							message.status = Message2.STATUS_SENT;
							Collections.sort(messages);
							persist();
						}
					});
				} else {
					handler.post(new Runnable() {
						@Override
						public void run() {
							message.status = Message2.STATUS_FAILED;
							persist();
						}
					});
				}
			}
		};

		String deviceToken = ConversationStore.getInstance(context).getDeviceToken();
		if (deviceToken != null && !"".equals(deviceToken)) {
			// goon
			new Thread(task).start();
		} else {
			// try fetch device token
			new SyncTask(task).execute();
		}
	}

	public int compareByTime(Conversation that) {
		if (this.getMessages().size() <= 0 || that.getMessages().size() <= 0)
			return 1;
		long millis = this.getMessages().get(0).timestamp
				- that.getMessages().get(0).timestamp;
		return millis > 0 ? 1 : (millis == 0 ? 0 : -1);
	}

	public static interface SyncCallback {
		public void onChanged();
	}

	// private helpers
	private boolean containsMessage(Message2 message) {
		for (Message2 m : messages) {
			if (TextUtils.isEmpty(m.attachmentPath)) {
				continue;
			}
			if (Message2.TYPE_REMOTE_REPLY.equals(m.type)) {
				if (m.attachmentPath.equals(message.attachmentPath)
						|| m.attachmentPath.equals(StringDecoder.decode("")
								+ message.timestamp + StringDecoder.decode(""))) {
					return true;
				}
			}
		}
		return false;
	}

}
