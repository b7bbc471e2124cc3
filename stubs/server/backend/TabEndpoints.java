/*
 * Part of the backend stand-in (see Backend): the endpoints of the free, score-shop and ranking tabs and other players' records.
 */
package backend;

class TabEndpoints {

    static void register(Backend backend) {
    }
}
