/*
 * Lets callers read a referenced object's id, its type name and the CommunityEntity itself.
 */
package app.network.api;

import app.community.entities.CommunityEntity;

public interface TypedObjectRef {
    CommunityEntity getObj();

    String getObjectId();

    String getType();
}
