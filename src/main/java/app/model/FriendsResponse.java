/*
 * Holds a list of friends and a next-page token string; toString prints both under the label
 * GetFriendsResponse.
 */
package app.model;

import java.util.List;

public class FriendsResponse {

    public List friends;

    public String nextPageRequestToken;

    public FriendsResponse(List friends, String nextPageRequestToken) {
        this.friends = friends;
        this.nextPageRequestToken = nextPageRequestToken;
    }

    @Override
    public String toString() {
        return "GetFriendsResponse{" +
                "friends=" + friends +
                ", nextPageRequestToken='" + nextPageRequestToken + '\'' +
                '}';
    }
}
