/*
 * Holds two independent lists: categories, each with an id and a title, and elements, each with an
 * id and a name, each as a small nested bean. Nothing in this class links an element to a
 * category.
 */
package com.tordania.bean.home.tools;

import java.util.List;

public class FoodCategoryBean {

    /**
     * Neither list is created here, so both read as null until set.
     */
    private List<CategorysBean> categorys;
    private List<ElementsBean> elements;

    public List<CategorysBean> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<CategorysBean> categorys) {
        this.categorys = categorys;
    }

    public List<ElementsBean> getElements() {
        return elements;
    }

    public void setElements(List<ElementsBean> elements) {
        this.elements = elements;
    }

    /**
     * Neither nested bean implements Serializable, unlike the nested beans in the survey package,
     * so these objects cannot go through Java serialization.
     */
    public static class CategorysBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * An id and name pair with no check that either is present.
     */
    public static class ElementsBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
