package com.ellatra.aoquwawa.user;

/**
 * Asks for the stored user values to be refreshed from the server; UpdateSucessful follows.
 */
public class UpdateUser {
}
