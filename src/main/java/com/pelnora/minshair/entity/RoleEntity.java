package com.pelnora.minshair.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The role list (role/get-all). A role is the same record as JoinBean; this view reads its image
 * as a list of picture paths.
 */
public class RoleEntity {
    public static class ResultBean extends JoinBean {

        /**
         * The role's picture paths: a JSON array gives its items, a single path a list of one,
         * no image null.
         */
        @Override
        public List<String> getImage() {
            Object image = super.getImage();
            if (image == null) {
                return null;
            }
            List<String> paths = new ArrayList<>();
            if (image instanceof Collection) {
                for (Object path : (Collection<?>) image) {
                    paths.add(String.valueOf(path));
                }
            } else {
                paths.add(image.toString());
            }
            return paths;
        }
    }
}
