package com.ellatra.aoquwawa.games.net_result;

/**
 * Payload of a MyApi call that no screen of this version makes; it holds no fields yet.
 */
public class GameRecordBean {
}
