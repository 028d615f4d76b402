/*
 * Carries a result code and message text, with an optional time string; it does not implement
 * Serializable.
 */
package com.lannevio.hs114_p.model;

public class MessageModel {
	/**
	 * Result codes for ResultCode; compare them with equals, since they are strings.
	 */
	public final static String SUCCESS = "000";
	public final static String FAIL = "001";
	public final static String LOSE = "002";

	private String ResultCode;
	private String Messages;
	private String MessagesTime;

	/**
	 * There is no no-argument constructor, and MessagesTime stays null until setMessagesTime is
	 * called.
	 */
	public MessageModel(String ResultCode, String Message2) {

		this.ResultCode = ResultCode;
		this.Messages = Message2;

	}

	public String getMessage() {
		return Messages;
	}

	public String getMessagesTime() {
		return MessagesTime;
	}

	public String getResultCode() {
		return ResultCode;
	}

	public void setMessage(String message) {
		Messages = message;
	}

	public void setMessagesTime(String messagesTime) {
		MessagesTime = messagesTime;
	}

	public void setResultCode(String resultCode) {
		ResultCode = resultCode;
	}
}
