/*
 * Event payload that pairs a name with a resource object. The name is public and can be changed
 * after construction, while the resource is visible only within the package and is read through
 * getResource.
 */
package cn.ixbetec.event;

import cn.ixbetec.support.api.models.ResourceObj;

public class ResourceHolder {
    ResourceObj resource;
    public String name;

    public ResourceHolder(String name, ResourceObj resource) {
        this.name = name;
        this.resource = resource;
    }

    public String getName() {
        return name;
    }

    public ResourceObj getResource() {
        return resource;
    }
}
