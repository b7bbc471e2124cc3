package appUtil;

/**
 * Posted once the stored user values have been refreshed from the server.
 */
public class UpdateSucessful {
}
