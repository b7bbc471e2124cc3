/*
 * Part of the backend stand-in (see Backend): the endpoints of the screens the main tab opens: category rooms, a room's catch records and doll details.
 */
package backend;

class RoomEndpoints {

    static void register(Backend backend) {
    }
}
