package cn.obvato.mvc.model;

/** A reply of the app's other pages; these screens read none of it, so it declares no fields. */
public class GiftListBean {
}
