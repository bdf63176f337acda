create table t_commoncode (
    id varchar2(64) primary key,
    code varchar2(64) not null,
    name varchar2(128),
    note varchar2(256),
    type varchar2(64) not null,
    order_field number(10),
    status number(2)
);

create table t_department (
    id varchar2(64) primary key,
    name varchar2(128),
    code varchar2(64),
    flag varchar2(2),
    parent_id varchar2(64),
    display_state varchar2(2)
);

create table t_person (
    id varchar2(64) primary key,
    name varchar2(128),
    code varchar2(64),
    flag varchar2(2),
    display_state varchar2(2),
    dep_id varchar2(64)
);

create table t_device (
    id varchar2(64) primary key,
    person_id varchar2(64),
    flag number(2),
    state number(2)
);

create table t_us_report_record (
    id varchar2(64) primary key,
    person_id varchar2(64),
    person_name varchar2(128),
    person_code varchar2(64),
    dep_id varchar2(64),
    dep_name varchar2(128),
    dep_code varchar2(64),
    opt_type varchar2(2),
    opt_time number(19),
    client_flag varchar2(64),
    is_append varchar2(2),
    is_write varchar2(2),
    write_time number(19)
);

create table t_us_person_actual_time (
    id varchar2(64) primary key,
    person_id varchar2(64),
    person_name varchar2(128),
    person_code varchar2(64),
    dep_id varchar2(64),
    dep_name varchar2(128),
    dep_code varchar2(64),
    opt_type varchar2(2),
    opt_time number(19),
    is_append varchar2(2),
    write_time number(19)
);

create table t_user (
    id varchar2(64) primary key,
    name varchar2(128),
    account varchar2(64) not null,
    pwd varchar2(32) not null,
    create_time number(19),
    status number(2),
    type number(2)
);
