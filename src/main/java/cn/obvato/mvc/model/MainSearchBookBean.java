package cn.obvato.mvc.model;

/** Read by no job here: fastjson fills nothing into it. */
public class MainSearchBookBean {
}
