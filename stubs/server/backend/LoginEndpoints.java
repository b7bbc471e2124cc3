/*
 * Part of the backend stand-in (see Backend): the endpoints of sign-in: phone login and guest accounts.
 */
package backend;

class LoginEndpoints {

    static void register(Backend backend) {
    }
}
