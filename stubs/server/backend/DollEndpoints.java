/*
 * Part of the backend stand-in (see Backend): the endpoints of the user's dolls and their postage.
 */
package backend;

class DollEndpoints {

    static void register(Backend backend) {
    }
}
