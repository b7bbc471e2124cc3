/*
 * Part of the backend stand-in (see Backend): the endpoints of the other version's main screen: creating a WeChat user and its main data.
 */
package backend;

class WawaEndpoints {

    static void register(Backend backend) {
    }
}
