/*
 * Part of the backend stand-in (see Backend): the endpoints of recharge: the items, order strings for Alipay and WeChat, and payment state.
 */
package backend;

class PayEndpoints {

    static void register(Backend backend) {
    }
}
