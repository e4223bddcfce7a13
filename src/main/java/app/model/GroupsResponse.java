/*
 * Holds a list of groups and a next-page token string; toString prints both fields under the label
 * GroupsResponse.
 */
package app.model;

import java.util.List;

public class GroupsResponse {

    public List groups;

    public String nextPageRequestToken;

    public GroupsResponse(List groups, String nextPageRequestToken) {
        this.groups = groups;
        this.nextPageRequestToken = nextPageRequestToken;
    }

    @Override
    public String toString() {
        return "GroupsResponse{" +
                "groups=" + groups +
                ", nextPageRequestToken='" + nextPageRequestToken + '\'' +
                '}';
    }
}
