package com.ellatra.aoquwawa.ui.main.bean;

/**
 * Payload of a MyApi call that no screen of this version makes; it holds no fields yet.
 */
public class ChangeMacGiftBean {
}
