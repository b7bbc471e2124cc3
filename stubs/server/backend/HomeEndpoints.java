/*
 * Part of the backend stand-in (see Backend): the endpoints of the home screen: creating and logging in users, the index, the room list, user info and sign-in.
 */
package backend;

class HomeEndpoints {

    static void register(Backend backend) {
    }
}
