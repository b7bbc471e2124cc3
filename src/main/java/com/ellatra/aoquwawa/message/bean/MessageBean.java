package com.ellatra.aoquwawa.message.bean;

/**
 * Payload of a MyApi call that no screen of this version makes; it holds no fields yet.
 */
public class MessageBean {
}
